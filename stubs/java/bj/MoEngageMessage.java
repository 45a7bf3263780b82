// Stand-in for part of the MoEngage push SDK (com.moengage:moe-android-sdk), which no registry here serves. The class
// and member names are the ones DeepLinkActivity calls (its real names are not known with confidence); there is no
// MoEngage SDK instance here, so none is ever made: a MoEngage push message.
package bj;

public class MoEngageMessage {
}
