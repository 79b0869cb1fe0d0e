package app.adapter;

/**
 * One row of the transit lists: a consignment (or a seal) with its address and status, and
 * whether it has been received.
 */
public class SubItem {
    private final String title;
    private final String address;
    private final String status;
    private final boolean received;

    public SubItem(String title, String address, String status, boolean received) {
        this.title = title;
        this.address = address;
        this.status = status;
        this.received = received;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public boolean isReceived() {
        return received;
    }
}
