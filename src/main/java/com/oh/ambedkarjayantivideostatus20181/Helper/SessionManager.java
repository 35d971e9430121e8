package com.oh.ambedkarjayantivideostatus20181.Helper;

/**
 * Declared by MainActivity and called nowhere.
 */
public class SessionManager {
}
