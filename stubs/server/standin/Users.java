/*
 * Part of the stand-in server (see StandInServer): the endpoints of users (issue 5: login, register, account, feedback, version check, follows, forum, recommended apps),
 * each reply computed from the data files in stubs/data and the request.
 */
package standin;

class Users {

    static void register(StandInServer s) {
    }
}
