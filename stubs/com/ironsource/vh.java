// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central): a message that the SDK's web controller handles. Only the type is used; it carries nothing.
package com.ironsource;

public class vh {
}
