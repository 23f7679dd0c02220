// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha, which no registry here serves:
// the factory type that the committed *_AssistedFactory classes implement.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
  @NonNull
  T create(@NonNull SavedStateHandle handle);
}
