package com.quaderel.domain.socialmedia

/**
 * The networks a social media channel or post comes from; value is the type the server sends.
 */
enum class SocialMediaNewsType(val value: String) {
    FACEBOOK("facebook"),
    TWITTER("twitter"),
    NEWS("news"),
    RSS("rss"),
    YOUTUBE("youtube")
}
