// Stand-in for the AdMogo ad mediation SDK's banner layout (not served by any registry): the app
// only declares a field of this type.
package com.admogo;

public class AdMogoLayout {
}
