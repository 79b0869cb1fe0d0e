/*
 * Checks that loginRider answers a UserSession with the rider's id and token for a known email and
 * password, and passes the server's refusal message through onError when the password is wrong.
 */
package app.orders.repository;

import static org.junit.Assert.assertEquals;

import app.consignment.StringPair;
import app.consignment.UserSession;
import app.network.BackendTestCase;

import org.junit.Test;

public class RiderRepositoryTest extends BackendTestCase {

    @Test
    public void loginAnswersTheRiderSessionOrTheServersRefusal() {
        RiderRepository repository = new RiderRepository(app());

        Answer good = new Answer();
        repository.loginRider(new StringPair("rider1@wrdc.example", "secret1"), good);
        UserSession session = (UserSession) good.data()[0];
        assertEquals(Integer.valueOf(1), session.getUserId());
        assertEquals("token-rider-1", session.getToken());

        // The same email with a wrong password: the server's own message text is passed on as the
        // error.
        Answer bad = new Answer();
        repository.loginRider(new StringPair("rider1@wrdc.example", "wrong"), bad);
        assertEquals("Email or Password is invalid.", bad.error());
    }
}
