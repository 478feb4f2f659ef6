package androidx.databinding;

/**
 * Written by hand like DataBinderMapperImpl: the component of binding adapters that need an
 * instance. All of this app's adapters are static, so it has no members.
 */
public interface DataBindingComponent {
}
