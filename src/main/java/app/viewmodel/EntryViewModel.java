/*
 * Holds a rider repository and the rider list it exposes, forwarding a credential pair to the
 * repository's rider login and a session object to its rider insert.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import callback.ApiCallback;
import app.consignment.StringPair;
import app.consignment.UserSession;
import app.orders.repository.RiderRepository;

import java.util.List;

public class EntryViewModel extends AndroidViewModel {
    private RiderRepository repository;
    private LiveData<List<UserSession>> records;

    public EntryViewModel(Application application) {
        super(application);
        repository = new RiderRepository(application);
        // The rider list is read once at construction and kept for the model's lifetime.
        records = repository.getRiders();
    }


    public void addItem(StringPair stringPair, ApiCallback callback) {
        // The login outcome arrives only through callback.
        repository.loginRider(stringPair, callback);
    }

    public void deleteItem(UserSession userSession) {
        repository.insertRider(userSession);
    }
}
