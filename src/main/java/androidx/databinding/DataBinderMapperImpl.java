package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates under this name. It holds the app's own
 * mapper and, through that one's collectDependencies(), the mappers of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new elravo.care.DataBinderMapperImpl());
  }
}
