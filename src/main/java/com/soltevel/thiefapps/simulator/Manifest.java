/*
 * Exposes one string constant naming this package's C2D_MESSAGE permission for code lookups.
 */
package com.soltevel.thiefapps.simulator;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.soltevel.thiefapps.simulator.permission.C2D_MESSAGE";
    }
}
