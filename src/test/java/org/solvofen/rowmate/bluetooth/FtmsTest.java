/*
 * Checks that FtmsAssembler joins rower-data notifications split over several frames, and that
 * FtmsParser reads into a RowerData the fields selected by a little-endian 16-bit flag word. Each
 * payload starts with the flags. With bit 0 clear, a one-byte stroke rate and a two-byte stroke
 * count follow them at once; a frame with bit 0 set carries neither and has more frames after it.
 * addFrame answers true only when a frame completes a packet, buildFinalPacket then yields the
 * bytes the parser takes, and reset drops what earlier frames left.
 */
package org.solvofen.rowmate.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.solvofen.rowmate.data.RowerData;

public class FtmsTest {

    /**
     * Narrows each int to a byte so tests can write unsigned literals: 0xF6 becomes -10, and the
     * parser must read it by its field's width and sign.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
        return b;
    }

    @Test
    public void assemblerJoinsFramesSplitByMoreDataBit() {
        FtmsAssembler assembler = new FtmsAssembler();
        // More Data set, total distance 0x002710 = 10000 m.
        assertFalse(assembler.addFrame(bytes(0x05, 0x00, 0x10, 0x27, 0x00)));
        // Final frame: 24 spm, 300 strokes, pace 125 s, power 180 W.
        assertTrue(assembler.addFrame(bytes(0x28, 0x00, 24, 0x2C, 0x01, 125, 0x00, 180, 0x00)));

        // The final frame brings stroke rate 24, count 0x012C = 300, pace 125 and power 180, and
        // the distance comes from the first frame; neither frame set the average pace flag.
        RowerData d = FtmsParser.parseCharacteristicData(assembler.buildFinalPacket());
        assertEquals(Integer.valueOf(24), d.getStrokeRate());
        assertEquals(Integer.valueOf(300), d.getStrokeCount());
        assertEquals(Integer.valueOf(10000), d.getTotalDistance());
        assertEquals(Integer.valueOf(125), d.getInstantaneousPace());
        assertEquals(Integer.valueOf(180), d.getInstantaneousPower());
        assertNull(d.getAveragePace());

        // After reset, one frame with flags 0 holds only two flag bytes and three stroke bytes, so
        // a 5-byte packet shows no distance, pace or power from before stayed behind.
        assembler.reset();
        assertTrue(assembler.addFrame(bytes(0x00, 0x00, 20, 0x01, 0x00)));
        assertEquals(5, assembler.buildFinalPacket().length);
    }

    @Test
    public void assemblerRejectsFrameShorterThanItsFlags() {
        FtmsAssembler assembler = new FtmsAssembler();
        // Flags 0x0004 with bit 0 clear need 2 flag, 3 stroke and 3 distance bytes, 8 in all, but
        // this frame has 6, so it is refused.
        assertFalse(assembler.addFrame(bytes(0x04, 0x00, 20, 0x01, 0x00, 0x10)));
        // One byte cannot hold the 16-bit flags; the assembler answers false here, where the
        // parser throws on the same input.
        assertFalse(assembler.addFrame(bytes(0x00)));
        // The valid frame still yields exactly 5 bytes, so the refused frames left nothing in the
        // assembler.
        assertTrue(assembler.addFrame(bytes(0x00, 0x00, 20, 0x01, 0x00)));
        assertEquals(5, assembler.buildFinalPacket().length);
    }

    @Test
    public void parserReadsFlagSelectedFieldsAndSignedPower() {
        // Flags 0x0A60: instantaneous power, average power, heart rate, elapsed time; stroke
        // fields present (bit 0 clear).
        RowerData d = FtmsParser.parseCharacteristicData(bytes(0x60, 0x0A,
                30, 0x0A, 0x00, 0xF6, 0xFF, 0x64, 0x00, 150, 0x3C, 0x00));
        assertEquals(Integer.valueOf(30), d.getStrokeRate());
        assertEquals(Integer.valueOf(10), d.getStrokeCount());
        // 0xF6, 0xFF is 0xFFF6, which as a signed 16-bit value is -10.
        assertEquals(Integer.valueOf(-10), d.getInstantaneousPower());
        assertEquals(Integer.valueOf(100), d.getAveragePower());
        assertEquals(Integer.valueOf(150), d.getHeartRate());
        assertEquals(Integer.valueOf(60), d.getElapsedTime());
        assertNull(d.getTotalDistance());
        assertNull(d.getResistanceLevel());
    }

    @Test
    public void resistanceLevelIsASignedSixteenBitFieldInFramesAndRecords() {
        // Flags 0x0280: resistance level and heart rate; stroke fields present.
        RowerData d = FtmsParser.parseCharacteristicData(bytes(0x80, 0x02, 22, 0x05, 0x00, 0xFE, 0xFF, 140));
        assertEquals(Integer.valueOf(-2), d.getResistanceLevel());
        assertEquals(Integer.valueOf(140), d.getHeartRate());

        // Resistance 7 in a frame with More Data set, heart rate in the final frame.
        FtmsAssembler assembler = new FtmsAssembler();
        // Flags 0x0081 set More Data and resistance, whose two bytes 0x0007 give 7.
        assertFalse(assembler.addFrame(bytes(0x81, 0x00, 0x07, 0x00)));
        assertTrue(assembler.addFrame(bytes(0x00, 0x02, 20, 0x01, 0x00, 150)));
        d = FtmsParser.parseCharacteristicData(assembler.buildFinalPacket());
        assertEquals(Integer.valueOf(7), d.getResistanceLevel());
        assertEquals(Integer.valueOf(150), d.getHeartRate());
    }

    @Test
    public void parserKeepsFieldsReadBeforeATruncation() {
        // Total energy block cut after its first sub-field; heart rate never reached.
        RowerData d = FtmsParser.parseCharacteristicData(bytes(0x01, 0x03, 0x2C, 0x01, 0x00));
        // Bit 0 is set in flags 0x0301, so no stroke fields come before the energy block's 300,
        // read from 0x012C.
        assertNull(d.getStrokeRate());
        assertEquals(Integer.valueOf(300), d.getTotalEnergy());
        assertNull(d.getEnergyPerHour());
        assertNull(d.getHeartRate());
    }

    @Test(expected = IllegalArgumentException.class)
    public void parserRejectsPayloadWithoutFlags() {
        FtmsParser.parseCharacteristicData(bytes(0x00));
    }
}
