package app.ads;

/** The callback an ad service calls back into; a subclass says what each call does. */
public abstract class AdCallbackImpl extends AdCallbackStub {
    public AdCallbackImpl(String descriptor) {
        super(descriptor);
    }
}
