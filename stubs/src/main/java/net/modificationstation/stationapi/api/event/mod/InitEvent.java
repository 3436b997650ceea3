// Stand-in for the modding API's event, posted once when mods initialise.
package net.modificationstation.stationapi.api.event.mod;

public class InitEvent {
}
