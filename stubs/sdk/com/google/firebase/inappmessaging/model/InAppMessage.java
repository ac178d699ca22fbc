// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging.model), not the real SDK.
package com.google.firebase.inappmessaging.model;

/** An in-app message, named by the campaign that sent it. */
public class InAppMessage {
    private final String campaignName;

    public InAppMessage(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getCampaignName() {
        return campaignName;
    }
}
