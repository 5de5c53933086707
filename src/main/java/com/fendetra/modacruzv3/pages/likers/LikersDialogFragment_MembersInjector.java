/*
 * Fills three fields of a LikersDialogFragment: the view model factory, the linear layout manager
 * and the liker list adapter. injectMembers pulls one value from each stored provider and hands it
 * to the matching static setter, in that fixed order. The static setters can also be called on
 * their own to set one field with a value the caller supplies.
 */
package com.fendetra.modacruzv3.pages.likers;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.pages.likers.viewmodel.LikersViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikersDialogFragment_MembersInjector implements MembersInjector<LikersDialogFragment> {
    private final Provider<LikersViewModelFactory> viewModelFactoryProvider;
    private final Provider<LinearLayoutManager> layoutManagerProvider;
    private final Provider<LikerListAdapter> likerListAdapterProvider;

    public LikersDialogFragment_MembersInjector(Provider<LikersViewModelFactory> viewModelFactoryProvider, Provider<LinearLayoutManager> layoutManagerProvider, Provider<LikerListAdapter> likerListAdapterProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.layoutManagerProvider = layoutManagerProvider;
        this.likerListAdapterProvider = likerListAdapterProvider;
    }

    public static MembersInjector<LikersDialogFragment> create(Provider<LikersViewModelFactory> viewModelFactoryProvider, Provider<LinearLayoutManager> layoutManagerProvider, Provider<LikerListAdapter> likerListAdapterProvider) {
        return new LikersDialogFragment_MembersInjector(viewModelFactoryProvider, layoutManagerProvider, likerListAdapterProvider);
    }

    /**
     * Each call asks the providers again, so injecting the same fragment twice replaces its fields
     * with whatever the providers return the second time. Nothing here reads the fragment's
     * current values.
     */
    @Override
    public void injectMembers(LikersDialogFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectLayoutManager(instance, layoutManagerProvider.get());
        injectLikerListAdapter(instance, likerListAdapterProvider.get());
    }

    /**
     * Assigns the field directly with no null check. The field must be visible from this package
     * for this to compile, so making it private would break the build.
     */
    public static void injectViewModelFactory(LikersDialogFragment instance, LikersViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectLayoutManager(LikersDialogFragment instance, LinearLayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public static void injectLikerListAdapter(LikersDialogFragment instance, LikerListAdapter likerListAdapter) {
        instance.likerListAdapter = likerListAdapter;
    }
}
