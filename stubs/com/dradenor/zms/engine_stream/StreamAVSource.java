// Stand-in for the media engine's SDK, which no registry serves: StreamSession only holds this type.
package com.dradenor.zms.engine_stream;

public class StreamAVSource {
}
