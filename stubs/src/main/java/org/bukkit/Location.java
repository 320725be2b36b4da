/* Stands in for the Bukkit API, only as far as TrollMaster calls it. */
package org.bukkit;

public class Location {
    private double y;

    public Location(double y) {
        this.y = y;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }
}
