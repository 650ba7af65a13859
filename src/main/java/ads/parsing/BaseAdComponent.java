package ads.parsing;

public abstract class BaseAdComponent extends BinderInterfaceBase implements AdComponent {

    protected BaseAdComponent() {
        super(null);
    }

    public static final int DEFAULT_VALUE = 0;
}
