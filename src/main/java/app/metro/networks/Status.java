/*
 * Two request outcomes, SUCCESS or ERROR, used to tag results.
 */
package app.metro.networks;

public enum Status {
    SUCCESS,
    ERROR
}
