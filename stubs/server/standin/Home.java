/*
 * Part of the stand-in server (see StandInServer): the endpoints of the home tab and the com.bf.zuqiubifen360 screens (issue 6),
 * each reply computed from the data files in stubs/data and the request.
 */
package standin;

class Home {

    static void register(StandInServer s) {
    }
}
