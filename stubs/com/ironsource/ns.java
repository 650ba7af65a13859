// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central): the SDK's init data that its start hands on (wm.b.c). It holds nothing.
package com.ironsource;

public class ns {
}
