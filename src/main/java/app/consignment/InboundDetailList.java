/*
 * An ArrayList of InboundDetailItem whose contains, indexOf, lastIndexOf and remove first check
 * the argument's type, answering false or -1 for anything else, then pass typed arguments to the
 * inherited list code. size also routes through countItems to the inherited size.
 */
package app.consignment;

import java.util.ArrayList;

/**
 * A list of inbound detail items.
 */
public final class InboundDetailList extends ArrayList<InboundDetailItem> {

    @Override
    public final boolean contains(Object other) {
        // null fails this instanceof test, so contains(null) is false even after a null element
        // was added; indexOf, lastIndexOf and remove treat null the same way.
        if (!(other instanceof InboundDetailItem))
            return false;
        return containsItem((InboundDetailItem) other);
    }

    public boolean containsItem(InboundDetailItem inboundDetailItem) {
        return super.contains(inboundDetailItem);
    }

    @Override
    public final int size() {
        return countItems();
    }

    public int countItems() {
        return super.size();
    }

    @Override
    public final int indexOf(Object other) {
        if (!(other instanceof InboundDetailItem))
            return -1;
        return indexOfItem((InboundDetailItem) other);
    }

    public int indexOfItem(InboundDetailItem inboundDetailItem) {
        return super.indexOf(inboundDetailItem);
    }

    @Override
    public final int lastIndexOf(Object other) {
        if (!(other instanceof InboundDetailItem))
            return -1;
        return lastIndexOfItem((InboundDetailItem) other);
    }

    public int lastIndexOfItem(InboundDetailItem inboundDetailItem) {
        return super.lastIndexOf(inboundDetailItem);
    }

    /**
     * Only remove(Object) is overridden; remove(int) by position still runs the inherited code.
     */
    @Override
    public final boolean remove(Object other) {
        if (!(other instanceof InboundDetailItem))
            return false;
        return removeItem((InboundDetailItem) other);
    }

    public boolean removeItem(InboundDetailItem inboundDetailItem) {
        return super.remove(inboundDetailItem);
    }
}
