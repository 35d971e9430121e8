package com.oh.ambedkarjayantivideostatus20181.Adapter;

import android.content.Context;

import com.oh.ambedkarjayantivideostatus20181.Modelpojo;

import java.util.List;

/**
 * The second app list of the home screen; it works as AppsAdapter1.
 */
public class AppsAdapter2 extends AppsAdapter1 {
    /**
     * Takes the same list, context and listener contract as AppsAdapter1 and adds nothing.
     */
    public AppsAdapter2(List<Modelpojo> list, Context context, OnItemClickListener listener) {
        super(list, context, listener);
    }
}
