package com.valrabex.cartagena.domain.entities;

/**
 * One route (trip pattern) of a bus line. Its id is the line id times 10000 plus the trip id.
 */
public class Route {

    private long id;

    private BusLine line;

    private String name;

    /**
     * Code shown to the public.
     */
    private String publicId;

    /**
     * Text of the information panels (destination), shown with arrival times.
     */
    private String paneInfo;

    /**
     * When the schedule of the route was last downloaded, in UTC milliseconds; 0 if never.
     */
    private long lastScheduleUpdate;

    private boolean isPrincipal;

    public Route() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public BusLine getLine() {
        return line;
    }

    public void setLine(BusLine line) {
        this.line = line;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublicId() {
        return publicId;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public String getPaneInfo() {
        return paneInfo;
    }

    public void setPaneInfo(String paneInfo) {
        this.paneInfo = paneInfo;
    }

    public long getLastScheduleUpdate() {
        return lastScheduleUpdate;
    }

    public void setLastScheduleUpdate(long lastScheduleUpdate) {
        this.lastScheduleUpdate = lastScheduleUpdate;
    }

    /**
     * Whether this is one of the line's main routes (as opposed to a minor variant).
     */
    public void setIsPrincipal(boolean isPrincipal) {
        this.isPrincipal = isPrincipal;
    }
}
