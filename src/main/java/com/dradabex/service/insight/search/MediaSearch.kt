/*
 * Builds the media subjects for insights: one for whatever is playing now, and one each for
 * Spotify, audio, video and recording history. Each history subject takes its topics from
 * BaseSearch's recent-first lookup, which filters, validates and deduplicates them. Its priority
 * then comes from how recent those topics are. The currently-playing subject is read live from the
 * source chosen in media preferences. Unlike AppSearch, all five subjects are returned, not one
 * random pick. init must run before getSubjects, because the history lookup reads the action list
 * and context set there.
 */
package com.dradabex.service.insight.search

import com.dradabex.R
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.MediaProvider
import com.dradabex.service.insight.SubjectEntity
import com.dradabex.service.insight.TopicEntity
import com.dradabex.service.insight.history.ActionType
import com.dradabex.service.media.UniversalMediaManager
import com.dradabex.service.player.spotify.SpotifyService
import com.dradabex.ui.activity.content.MediaType

class MediaSearch : BaseSearch() {

    override fun getSubjects(): ArrayList<SubjectEntity> {
        val subjectList: ArrayList<SubjectEntity> = ArrayList()

        val currentSubject = SubjectEntity()
        currentSubject.subjectName = getRandomStringFromResource(R.array.insight_media_current)
        // Priority 0 is lower than any of the 25, 50 or 75 that getPriorityFromTopics gives, and
        // it stays 0 whether or not a current topic is found.
        currentSubject.priority = 0
        currentSubject.topics = getCurrentlyPlaying()
        subjectList.add(currentSubject)

        val spotifySubject = SubjectEntity()
        spotifySubject.subjectName = getRandomStringFromResource(R.array.insight_media_spotify)
        // History Spotify topics are checked against the current Spotify track, so the track now
        // playing is dropped here and only shows up in the current subject.
        spotifySubject.topics = getTopicsFromHistory(ActionType.PLAY_SPOTIFY)
        spotifySubject.priority = getPriorityFromTopics(spotifySubject.topics)
        subjectList.add(spotifySubject)

        val playSubject = SubjectEntity()
        playSubject.subjectName = getRandomStringFromResource(R.array.insight_media_play)
        playSubject.topics = getTopicsFromHistory(ActionType.PLAY_AUDIO)
        playSubject.priority = getPriorityFromTopics(playSubject.topics)
        subjectList.add(playSubject)

        val watchSubject = SubjectEntity()
        watchSubject.subjectName = getRandomStringFromResource(R.array.insight_media_watch)
        watchSubject.topics = getTopicsFromHistory(ActionType.PLAY_VIDEO)
        watchSubject.priority = getPriorityFromTopics(watchSubject.topics)
        subjectList.add(watchSubject)

        val listenedSubject = SubjectEntity()
        listenedSubject.subjectName = getRandomStringFromResource(R.array.insight_media_record)
        listenedSubject.topics = getTopicsFromHistory(ActionType.PLAY_RECORD)
        listenedSubject.priority = getPriorityFromTopics(listenedSubject.topics)
        subjectList.add(listenedSubject)

        // Subjects whose topic list is empty are still returned; getPriorityFromTopics gives them
        // 75.
        return subjectList
    }

    private fun getCurrentlyPlaying(): ArrayList<TopicEntity> {
        val topics: ArrayList<TopicEntity> = ArrayList()

        // The stored fixture type picks which source is read; each branch adds at most one topic
        // and leaves the list empty when its source has nothing to report.
        val type = MediaPrefs(context).loadMediaFixtureType()
        when (type) {
            MediaType.LOCAL_MEDIA -> {
                val currentMedia = MediaProvider.getCurrentMedia()
                    ?: return topics

                val insightTopic = TopicEntity()
                insightTopic.topicName = currentMedia.title!!

                // prefer content uri, fall back to file path
                val url = currentMedia.contentUri
                // validateMedia matches history topics against both the content URI and the file
                // path of the current item, so either key lines up with it.
                val identifier: String? = if (url.isNullOrEmpty()) {
                    currentMedia.data
                } else {
                    url
                }

                // if path is null then don't consider as topic
                if (identifier.isNullOrEmpty()) {
                    return topics
                }

                insightTopic.topicId = identifier
                insightTopic.isNavigate = true
                // Video is checked before recording, so an item flagged as both is typed
                // PLAY_VIDEO.
                insightTopic.topicType = if (currentMedia.isVideo) {
                    ActionType.PLAY_VIDEO
                } else if (currentMedia.isRecording) {
                    ActionType.PLAY_RECORD
                } else {
                    ActionType.PLAY_AUDIO
                }
                topics.add(insightTopic)
            }

            MediaType.SPOTIFY -> {
                val currentTrack = SpotifyService.getCurrentMedia()
                    ?: return topics

                val insightTopic = TopicEntity()
                insightTopic.topicName = currentTrack.name
                insightTopic.topicId = currentTrack.uri
                insightTopic.isNavigate = true
                insightTopic.topicType = ActionType.PLAY_SPOTIFY
                topics.add(insightTopic)
            }

            MediaType.NOTIFICATION -> {
                val mediaTitle: String = UniversalMediaManager.title
                    ?: return topics

                val mediaApp = UniversalMediaManager.activeAppLabel
                // An empty label gives no topic, since the label is the only part that makes the
                // identifier differ between apps.
                if (mediaApp.isEmpty()) {
                    return topics
                }

                var url = "notification://"
                url = "$url$mediaApp"

                val insightTopic = TopicEntity()
                insightTopic.topicName = mediaTitle
                insightTopic.topicId = url
                insightTopic.isNavigate = true
                // Notification media is always typed PLAY_AUDIO, whatever the source app is
                // playing.
                insightTopic.topicType = ActionType.PLAY_AUDIO
                topics.add(insightTopic)
            }

            // News and radio give no topic.
            MediaType.NEWS, MediaType.RADIO -> {}
        }

        return topics
    }
}
