/*
 * Builds the two price view models for ViewModelProvider, giving each the ProdukDao from the
 * AppDatabase instance for the stored context, and rejects any other class with
 * IllegalArgumentException.
 */
package com.app.bmspulsa.ui.price.model;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.bmspulsa.database.AppDatabase;
import com.app.bmspulsa.database.ProdukDao;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;

    public ViewModelFactory(Context context) {
        super();
        this.context = context;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The DAO lookup runs on every create call, before the class check, so even an unsupported
        // class reaches the database instance.
        ProdukDao produkDao = AppDatabase.Companion.getInstance(this.context).produkDao();
        
        // isAssignableFrom also accepts supertypes, so a request for plain ViewModel would receive
        // a PricePrabayarViewModel.
        if (modelClass.isAssignableFrom(PricePrabayarViewModel.class)) {
            return (T) new PricePrabayarViewModel(produkDao);
        } else if (modelClass.isAssignableFrom(PricePascabayarViewModel.class)) {
            return (T) new PricePascabayarViewModel(produkDao);
        }
        
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
