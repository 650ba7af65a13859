package ads.parsing;

public abstract class BaseAdComponent extends BinderInterfaceBase implements AdComponent {

    protected BaseAdComponent() {
        super(AdComponent.class.getName());
    }

    public static final int DEFAULT_VALUE = 0;
}
