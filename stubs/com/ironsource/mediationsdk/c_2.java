// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central). Only the members that the program calls; it starts no SDK and loads no ad.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;

import java.util.List;

public class c_2 {
    public static void c(AbstractAdapter adapter, String name, List<String> list) {
    }

    public static void e(AdapterBaseInterface adapter, String name, List<String> list) {
    }

    public static void d(AdapterBaseInterface adapter, String name, List<?> list) {
    }

    public static void f(AbstractAdapter adapter, String name, List<?> list) {
    }
}
