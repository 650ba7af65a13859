// Stand-in for a class of the ironSource / Unity LevelPlay mediation SDK (not served on Maven
// Central): a banner's load request. Only the type that the program names; it starts no SDK and loads
// no ad.
package com.ironsource;

public class dn {
}
