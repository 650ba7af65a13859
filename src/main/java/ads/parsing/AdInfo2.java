package ads.parsing;

public abstract class AdInfo2 {
    public abstract ConfigInfo getConfig();

    public abstract Integer getVersion();
}
