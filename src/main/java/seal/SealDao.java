package seal;

import androidx.lifecycle.LiveData;

import app.scanned.ScannedSeal;

import java.util.List;

/**
 * The scanned seals of seal_table. insertAll replaces a stored seal with the same seal number;
 * deleteAll takes out the stored seals of the given seal numbers.
 */
public interface SealDao {
    LiveData<List<ScannedSeal>> getAllSeals();

    void insertAll(List<ScannedSeal> seals);

    void deleteAll(List<ScannedSeal> seals);
}
