package androidx.databinding;

/**
 * The application's data-binding mapper, which DataBindingUtil looks up by this name. It merges
 * the module mappers (each adds the modules it depends on), the application module's own mapper
 * (com.model.s.launcher: the guide's theme list, the large folder, the super-folder settings) last.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welrovan.theme.DataBinderMapperImpl());
        addMapper(new com.welrovan.toolboxlib.DataBinderMapperImpl());
        addMapper(new com.dalnorio.lib.landetia.DataBinderMapperImpl());
        addMapper(new com.midelor.wallpaperwall.DataBinderMapperImpl());
        addMapper(new com.model.s.launcher.DataBinderMapperImpl());
    }
}
