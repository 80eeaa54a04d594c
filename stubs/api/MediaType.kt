// Stand-in for the Jellyfin SDK item kind (renamed api.MediaType).
package api

enum class MediaType { MUSIC_ALBUM, PLAYLIST, AUDIO }
