package android.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's mapper, which brings its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galmeno.thefamilynexus.DataBinderMapperImpl());
  }
}
