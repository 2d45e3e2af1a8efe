package app.ads;

/** The extensions a message is parsed with; the lite messages here declare none. */
public final class ExtensionRegistryRef {
}
