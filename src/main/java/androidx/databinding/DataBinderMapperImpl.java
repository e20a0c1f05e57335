package androidx.databinding;

/**
 * The app-level mapper the data-binding runtime looks up: this app's mapper and, through its
 * collectDependencies, the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can construct it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.cylavo.geego.DataBinderMapperImpl());
  }
}
