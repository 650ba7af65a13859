package ads.parsing;

public interface AdMarker {
}
