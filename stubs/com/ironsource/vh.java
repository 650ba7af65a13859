// Stand-in for an event type of the ironSource / Unity LevelPlay mediation SDK (not served on
// Maven Central): the program only passes it on.
package com.ironsource;

public class vh {
}
