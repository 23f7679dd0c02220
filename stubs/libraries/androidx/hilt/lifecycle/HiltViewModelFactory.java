// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha, which no registry here serves:
// the view-model factory that the component hands to activities and fragments. A view model whose
// class name is in the map is created through its assisted factory, with its SavedStateHandle;
// any other view model as the owner's default factory would create it.
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

final class HiltViewModelFactory implements ViewModelProvider.Factory {
  private final SavedStateViewModelFactory defaultFactory;
  private final AbstractSavedStateViewModelFactory assistedFactory;
  private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> assistedFactories;

  HiltViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
      @NonNull Application application,
      @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> assistedFactories) {
    this.defaultFactory = new SavedStateViewModelFactory(application, owner, defaultArgs);
    this.assistedFactories = assistedFactories;
    this.assistedFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
      @NonNull
      @Override
      @SuppressWarnings("unchecked")
      protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
          @NonNull SavedStateHandle handle) {
        return (T) assistedFactories.get(modelClass.getName()).get().create(handle);
      }
    };
  }

  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    return assistedFactories.containsKey(modelClass.getName())
        ? assistedFactory.create(modelClass) : defaultFactory.create(modelClass);
  }
}
