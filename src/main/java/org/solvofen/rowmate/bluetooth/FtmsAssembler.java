package org.solvofen.rowmate.bluetooth;

import java.io.ByteArrayOutputStream;

/**
 * Merges Rower Data notifications split by the More Data bit into one packet. The 16 buffers hold
 * the fields in wire order and keep their bytes until reset().
 */
public class FtmsAssembler {

    private int combinedFlags = 0;
    private final ByteArrayOutputStream[] fields = new ByteArrayOutputStream[
            16          // 16 FTMS fields
    ];

    public FtmsAssembler() {
        for (int i = 0; i < fields.length; i++) {
            fields[i] = new ByteArrayOutputStream();
        }
    }

    public boolean addFrame(byte[] frame) {        // frame = full BLE frame
        if (frame == null || frame.length < 2) {
            return false;
        }
        // Flags are little-endian: bytes 0x0C 0x01 give 0x010C.
        int flags = (((frame[1] & 0xFF) << 8) | (frame[0] & 0xFF));
        // Bit 0 (More Data) clear: last frame, carries stroke rate + stroke count
        boolean isFinal = (flags & (1)) == 0;

        // A frame shorter than its flags demand is rejected before any byte is buffered.
        if (frame.length < requiredLength(flags, isFinal)) {
            return false;
        }

        // Flags are OR-ed across frames, so a field present in any frame is emitted in the built
        // packet.
        combinedFlags |= flags;
        int idx = 2;
        if (isFinal) {
            // 1-byte stroke rate and 2-byte stroke count, read only from a final frame.
            fields[0].write(frame[2]);
            fields[1].write(frame[3]);
            fields[1].write(frame[4]);
            idx = 5;
        }

        if ((flags & (1 << 1)) != 0) {          // Bit 1 (0x02)  - average stroke rate
            fields[2].write(frame[idx++]);
        }
        if ((flags & (1 << 2)) != 0) {          // Bit 2 (0x04)  - total distance
            fields[3].write(frame[idx++]);
            fields[3].write(frame[idx++]);
            fields[3].write(frame[idx++]);
        }
        if ((flags & (1 << 3)) != 0) {          // Bit 3 (0x08)  - instantaneous pace
            fields[4].write(frame[idx++]);
            fields[4].write(frame[idx++]);
        }
        if ((flags & (1 << 4)) != 0) {          // Bit 4 (0x10)  - average pace
            fields[5].write(frame[idx++]);
            fields[5].write(frame[idx++]);
        }
        if ((flags & (1 << 5)) != 0) {          // Bit 5 (0x20)  - instantaneous power
            fields[6].write(frame[idx++]);
            fields[6].write(frame[idx++]);
        }
        if ((flags & (1 << 6)) != 0) {          // Bit 6 (0x40) - average power
            fields[7].write(frame[idx++]);
            fields[7].write(frame[idx++]);
        }
        if ((flags & (1 << 7)) != 0) {          // Bit 7 (0x80)  - resistance level (sint16)
            fields[8].write(frame[idx++]);
            fields[8].write(frame[idx++]);
        }
        if ((flags & (1 << 8)) != 0) {          // Bit 8 (0x100)  - expend energy (tot + /h + /min)
            fields[9].write(frame[idx++]);
            fields[9].write(frame[idx++]);
            fields[10].write(frame[idx++]);
            fields[10].write(frame[idx++]);
            fields[11].write(frame[idx++]);
        }
        if ((flags & (1 << 9)) != 0) {          // Bit 9 (0x200)  - heart rate
            fields[12].write(frame[idx++]);
        }
        if ((flags & (1 << 10)) != 0) {          // Bit 10 (0x400)  - metabolic equivalent
            fields[13].write(frame[idx++]);
        }
        if ((flags & (1 << 11)) != 0) {          // Bit 11 (0x800)  - elapsed time
            fields[14].write(frame[idx++]);
            fields[14].write(frame[idx++]);
        }
        if ((flags & (1 << 12)) != 0) {          // Bit 12 (0x1000)  - remaining time
            fields[15].write(frame[idx++]);
            fields[15].write(frame[idx++]);
        }

        // True means the packet is complete. Buffers append, so a field repeated in two frames is
        // written twice until reset().
        return isFinal;
    }

    /**
     * Example: a final frame with bits 2 and 3 set needs 5 + 3 + 2 = 10 bytes.
     */
    private static int requiredLength(int flags, boolean isFinal) {
        int len = isFinal ? 5 : 2;
        if ((flags & (1 << 1)) != 0) len += 1;
        if ((flags & (1 << 2)) != 0) len += 3;
        if ((flags & (1 << 3)) != 0) len += 2;
        if ((flags & (1 << 4)) != 0) len += 2;
        if ((flags & (1 << 5)) != 0) len += 2;
        if ((flags & (1 << 6)) != 0) len += 2;
        if ((flags & (1 << 7)) != 0) len += 2;
        // 5 bytes = 2 total energy + 2 per hour + 1 per minute.
        if ((flags & (1 << 8)) != 0) len += 5;
        if ((flags & (1 << 9)) != 0) len += 1;
        if ((flags & (1 << 10)) != 0) len += 1;
        if ((flags & (1 << 11)) != 0) len += 2;
        if ((flags & (1 << 12)) != 0) len += 2;
        return len;
    }

    /**
     * Building does not clear state; call reset() before the next packet.
     */
    public byte[] buildFinalPacket() {
        ByteArrayOutputStream result = new ByteArrayOutputStream();

        // bit 0 (More Data) cleared in the assembled packet
        result.write((byte)(combinedFlags & 0xFE));
        // The high byte keeps bits 8 to 15. Example: combinedFlags 0x010D gives 0x0C then 0x01.
        result.write((byte)((combinedFlags & 0xFFFE) >> 8 & 0xFF));

        // Stroke fields are written only if a final frame was added, even though bit 0 is always
        // cleared above.
        if (fields[0].size() > 0) {             // stroke rate (present when bit 0 is clear)
            result.write(fields[0].toByteArray(), 0, fields[0].size());
        }
        if (fields[1].size() > 0) {             // stroke count (present when bit 0 is clear)
            result.write(fields[1].toByteArray(), 0, fields[1].size());
        }
        if ((combinedFlags & (1 << 1)) != 0) {          // Bit 1 (0x02)  - average stroke rate
            result.write(fields[2].toByteArray(), 0, fields[2].size());
        }
        if ((combinedFlags & (1 << 2)) != 0) {          // Bit 2 (0x04)  - total distance
            result.write(fields[3].toByteArray(), 0, fields[3].size());
        }
        if ((combinedFlags & (1 << 3)) != 0) {          // Bit 3 (0x08)  - instantaneous pace
            result.write(fields[4].toByteArray(), 0, fields[4].size());
        }
        if ((combinedFlags & (1 << 4)) != 0) {          // Bit 4 (0x10)  - average pace
            result.write(fields[5].toByteArray(), 0, fields[5].size());
        }
        if ((combinedFlags & (1 << 5)) != 0) {          // Bit 5 (0x20)  - instantaneous power
            result.write(fields[6].toByteArray(), 0, fields[6].size());
        }
        if ((combinedFlags & (1 << 6)) != 0) {          // Bit 6 (0x40) - average power
            result.write(fields[7].toByteArray(), 0, fields[7].size());
        }
        if ((combinedFlags & (1 << 7)) != 0) {          // Bit 7 (0x80)  - resistance level
            result.write(fields[8].toByteArray(), 0, fields[8].size());
        }
        if ((combinedFlags & (1 << 8)) != 0) {          // Bit 8 (0x100)  - expend energy (tot + /h + /min)
            result.write(fields[9].toByteArray(), 0, fields[9].size());
            result.write(fields[10].toByteArray(), 0, fields[10].size());
            result.write(fields[11].toByteArray(), 0, fields[11].size());
        }
        if ((combinedFlags & (1 << 9)) != 0) {          // Bit 9 (0x200)  - heart rate
            result.write(fields[12].toByteArray(), 0, fields[12].size());
        }
        if ((combinedFlags & (1 << 10)) != 0) {          // Bit 10 (0x400)  - metabolic equivalent
            result.write(fields[13].toByteArray(), 0, fields[13].size());
        }
        if ((combinedFlags & (1 << 11)) != 0) {          // Bit 11 (0x800)  - elapsed time
            result.write(fields[14].toByteArray(), 0, fields[14].size());
        }
        if ((combinedFlags & (1 << 12)) != 0) {          // Bit 12 (0x1000)  - remaining time
            result.write(fields[15].toByteArray(), 0, fields[15].size());
        }

        return result.toByteArray();
    }

    /**
     * Clears both the merged flags and every field buffer; without this the next packet inherits
     * old fields.
     */
    public void reset() {
        combinedFlags = 0;
        for (ByteArrayOutputStream field : fields) {
            field.reset();
        }
    }

}
