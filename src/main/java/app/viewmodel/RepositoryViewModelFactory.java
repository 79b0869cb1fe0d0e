/*
 * Builds view models that depend on a remote city data source held from construction. Every create
 * call returns a new ApiViewModel over that same source, whatever class was asked for.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.orders.repository.RemoteCityDataSource;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryViewModelFactory implements ViewModelProvider.Factory {
    private final RemoteCityDataSource repository;

    public RepositoryViewModelFactory(RemoteCityDataSource repository) {
        // A null source makes the Kotlin check throw at construction rather than on first use.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked; the cast is unchecked, so asking for any type other
        // than ApiViewModel gets a mismatched object back.
        return (T) new ApiViewModel(this.repository);
    }

    // Delegates to the factory interface's default implementation.
    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }
}
