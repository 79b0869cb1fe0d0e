/*
 * Declares an insert of a UserSession returning a long, and a LiveData list of all sessions.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.consignment.UserSession;

import java.util.List;

public interface RegionDao {
    long insert(UserSession userSession);
    LiveData<List<UserSession>> getAllRegions();
}
