/*
 * Holds one location sample in nullable boxed fields, so any of them may be absent.
 */
package unnamed;

public final class LocationPoint {
    public Double lat;
    public Double longitude;
    public Float accuracy;
    public Integer type;
    public Boolean background;
    public Long timeStamp;

    @Override
    public final String toString() {
        // The output labels longitude as log and background as bg, and null fields print as null.
        return "LocationPoint{lat=" + this.lat + ", log=" + this.longitude + ", accuracy=" + this.accuracy + ", type=" + this.type + ", bg=" + this.background + ", timeStamp=" + this.timeStamp + "}";
    }
}
