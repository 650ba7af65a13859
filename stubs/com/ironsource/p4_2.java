// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central). Only the members that the program calls; it starts no SDK and loads no ad.
package com.ironsource;

public class p4_2 {
    public static class d_2 {
    }

    public static final class c {
        public static void b(p4_2 owner, String name, d_2 listener) {
        }
    }
}
