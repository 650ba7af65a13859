package androidx.databinding;

/**
 * The application's data-binding mapper, which DataBindingUtil looks up by this name. It merges
 * the module mappers whose bindings are in the build (each adds the modules it depends on), and
 * last the application module's own mapper (com.model.s.launcher).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welrovan.theme.DataBinderMapperImpl());
        addMapper(new com.welrovan.toolboxlib.DataBinderMapperImpl());
        addMapper(new com.dalnorio.lib.landetia.DataBinderMapperImpl());
        addMapper(new com.model.s.launcher.DataBinderMapperImpl());
    }
}
