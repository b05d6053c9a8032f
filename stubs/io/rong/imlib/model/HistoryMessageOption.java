// Stand-in for RongCloud IM's HistoryMessageOption (io.rong.imlib.model), because the RongCloud SDK is not served.
// dataTime = sent time to page back from (0 = newest), count = page size.
package io.rong.imlib.model;

public class HistoryMessageOption {

    public enum PullOrder {
        DESCEND,
        ASCEND
    }

    private long dataTime;
    private int count;
    private PullOrder order = PullOrder.DESCEND;

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public PullOrder getOrder() {
        return order;
    }

    public void setOrder(PullOrder order) {
        this.order = order;
    }
}
