/*
 * Plain holder of three public counters, days, exercises and minutes, with no logic.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models;

public class Totals {
    public int days;
    public int exercises;
    public int minutes;
}
