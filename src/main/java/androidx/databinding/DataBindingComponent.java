package androidx.databinding;

/** Made by the data binding compiler for each app; this app has no binding adapters, so it is empty. */
public interface DataBindingComponent {
}
