/*
 * Holds the package-scoped C2D_MESSAGE permission name as a constant.
 */
package com.oh.ambedkarjayantivideostatus20181;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.oh.ambedkarjayantivideostatus20181.permission.C2D_MESSAGE";
    }
}
