/*
 * Holds two string values plus a fixed kind that only affects how toString labels them.
 */
package app.forecast;

public final class WeatherSubInfo {

    public final int kind;
    public String primaryValue;
    public String secondaryValue;

    public WeatherSubInfo(int kind) {
        this.kind = kind;
    }

    // kind 0 holds sun times, any other kind holds wind values
    public final String toString() {
        switch (this.kind) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                // For kind 0, primaryValue prints as sunset and secondaryValue as sunrise; an
                // unset value prints as "null".
                sb.append("|sunset:").append(this.primaryValue);
                sb.append("|sunrise:").append(this.secondaryValue);
                return sb.toString();
            }
            default: {
                StringBuilder sb = new StringBuilder();
                // For example, a primary of "12" with no secondary gives
                // "|speed:12|direction:null|chill:null".
                sb.append("|speed:").append(this.primaryValue);
                sb.append("|direction:").append(this.secondaryValue);
                sb.append("|chill:null");
                return sb.toString();
            }
        }
    }
}
