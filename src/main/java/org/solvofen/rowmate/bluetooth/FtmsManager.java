package org.solvofen.rowmate.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

/**
 * Gestisce la connessione BLE a un rower (monitor) tramite il servizio FTMS
 * (Fitness Machine Service), implementando il protocollo standard della Bluetooth SIG.
 * <p>
 * Questa classe è responsabile di:
 * <ul>
 *   <li>Connettersi ed elencare i servizi GATT remoti</li>
 *   <li>Trovare il servizio FTMS</li>
 *   <li>Attivare le notifiche su Rowing Data</li>
 *   <li>Scrivere il comando START sul Control Point</li>
 *   <li>Reagire ai dati ricevuti e alla disconnessione</li>
 *   <li>Notificare errori tramite {@link FtmsListener}</li>
 * </ul>
 */
public class FtmsManager {

    /**
     * Tag shared by every log line of this class.
     */
    private static final String TAG = "FtmsManager";

    /** UUID del servizio FTMS (Fitness Machine Service). */
    public static final UUID UUID_FTMS_SERVICE =
            UUID.fromString("00001826-0000-1000-8000-00805f9b34fb");

    /** UUID della caratteristica Rowing Machine Data. */
    private static final UUID UUID_ROWING_DATA =
            UUID.fromString("00002AD1-0000-1000-8000-00805f9b34fb");

    /** UUID della caratteristica Control Point del FTMS. */
    private static final UUID UUID_FTMS_CONTROL_POINT =
            UUID.fromString("00002AD9-0000-1000-8000-00805f9b34fb");

    /** UUID standard per l'abilitazione di notifiche BLE (CCCD). */
    private static final UUID UUID_CCCD =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Classe statica contenente le informazioni che il dispositivo invia nelle trasmissioni
     * FTMS BLE (advertising).
     */
    public static class AdvertisingInfo {
        public boolean available;  // bit0
        public boolean rower;      // bit4
        public int machineType;    // valore completo 16-bit
    }

    /**
     * Interfaccia callback per notificare l'app degli eventi BLE.
     * <p>
     * Metodi:
     * <ul>
     *   <li>{@link #onConnected()} – chiamato quando la connessione e i notify sono attivi</li>
     *   <li>{@link #onDisconnected()} – chiamato quando la connessione si interrompe</li>
     *   <li>{@link #onRowingData(byte[])} – dati ricevuti dalla rowing machine</li>
     *   <li>{@link #onFtmsError(FtmsError)} – errore durante l'interazione BLE</li>
     * </ul>
     */
    public interface FtmsListener {
        /** Nota: in questo contesto “connesso” significa: servizio trovato + Rowing notify abilitato. */
        void onConnected();

        /** Connessione al monitor persa o chiusa. */
        void onDisconnected();

        /** Dati ricevuti dalla rowing machine. */
        void onRowingData(byte[] data);

        /** Errore dettagliato (vedi {@link FtmsError}). */
        void onFtmsError(FtmsError error);
    }

    /** Contiene informazioni su un errore FTMS, con codice e messaggio descrittivo. */
    public static class FtmsError {
        public final Type type;
        /**
         * Null when no numeric code applies; the discovery-failure path leaves it null and carries
         * the GATT status only in the message.
         */
        public final Integer code;
        public final String message;

        /** Tipi di errore riconosciuti durante la procedura FTMS. */
        public enum Type {
            SERVICE_NOT_FOUND,              // Servizio FTMS non trovato
            CHARACTERISTIC_NOT_FOUND,       // Caratteristica Rowing Data non trovata
            CCCD_NOT_FOUND,                 // Descrittore per notifiche non trovato
            CCCD_WRITE_FAILED,              // Impossibile attivare le notifiche
            CONTROL_POINT_WRITE_FAILED,     // Errore durante un comando al Control Point
            DISCOVER_FAILED,               // Errore durante la scoperta dei servizi BLE
            UNKNOWN                         // Tutti gli altri errori generici (status,gatt,...)
        }

        /**
         * Crea una descrizione testuale dell’errore.
         *
         * @param type Tipo enum dell'errore
         * @param code (opzionale) Codice intero specifico (es. status BLE). Può essere null.
         * @param message Messaggio descrittivo leggibile dall'app.
         */
        public FtmsError(Type type, Integer code, String message) {
            this.type = type;
            this.code = code;
            this.message = message;
        }

        @Override
        public String toString() {
            // A null code is printed as the text "null".
            return type + ": " + code + " - " + message;
        }
    }

    /**
     * Most callback paths call this without a null check, so the constructor needs a non-null
     * listener or the first event throws.
     */
    private final FtmsListener ftmsListener;

    /** Connessione BLE verso il GATT del rower. */
    private BluetoothGatt bltGtt;

    private final FtmsAssembler ftmsAssembler = new FtmsAssembler();

    /**
     * Wall-clock milliseconds of the last notification from any characteristic, also seeded when
     * services are discovered; read by the gap check and by getLastPacketTimestamp.
     */
    private long lastPacketTimestamp = 0;

    /**
     * A gap longer than this between two notifications discards any partly assembled frame.
     */
    private static final long FRAME_PACKET_TIMEOUT_MS = 300; // ms

    /**
     * Callback Android Bluetooth per eventi legati alla connessione GATT.
     * Gestisce:
     * <ul>
     *   <li>Stati di connessione/disconnessione</li>
     *   <li>Scoperta dei servizi</li>
     *   <li>Ricezione dei dati BLE (notify)</li>
     *   <li>Scrittura sul Control Point FTMS (comando START)</li>
     * </ul>
     * Richiama i metodi del {@link FtmsListener} per aggiornare l’app.
     */
    private final BluetoothGattCallback bltGttCbk = new BluetoothGattCallback() {

        /**
         * Chiamato quando lo stato della connessione BLE cambia.
         *
         * @param gatt Connessione BLE corrente
         * @param status Codice di stato GATT (0 se OK)
         * @param newState Nuovo stato della connessione (CONNECTED o DISCONNECTED)
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Any non-success status closes this client and returns, so onDisconnected is not
            // invoked on this path, only onFtmsError.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.e(TAG, "Errore di connessione: " + status);
                ftmsListener.onFtmsError(new FtmsError(FtmsError.Type.UNKNOWN, status,
                        "Connection error: " + status));
                gatt.close();
                if (gatt == bltGtt) bltGtt = null;
                return;
            }

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.d(TAG, "Connesso. Scansione servizi...");
                // The FTMS setup continues only in onServicesDiscovered, after discovery
                // completes.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.d(TAG, "Disconnesso");
                // bltGtt is null when disconnect() was never followed by a new connect, so it is
                // checked before close.
                if (bltGtt != null) {
                    bltGtt.close();
                    // The field is cleared only when the event comes from the stored connection,
                    // so a client opened later by connect stays referenced.
                    if (gatt == bltGtt) bltGtt = null;
                }
                ftmsListener.onDisconnected();
            }
        }

        /**
         * Quando la lista dei servizi GATT è pronta (scoperta completata):
         * cerca il servizio FTMS e abilita le notifiche su Rowing Data; il controllo del
         * Control Point, a cui segue il comando START, si chiede in onDescriptorWrite.
         *
         * @param gatt Connessione BLE valida
         * @param status GATT_SUCCESS se la scoperta è andata a buon fine
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Nothing more happens on a failed discovery; no retry is attempted.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                ftmsListener.onFtmsError(new FtmsError(FtmsError.Type.DISCOVER_FAILED, null,
                        "DiscoverServices error: " + status));
                return;
            }

            Log.d(TAG, "Servizi trovati: " + gatt.getServices().size());

            // Every missing piece below ends setup with its own error type and a return, so
            // onConnected is reached only with service, characteristic and CCCD present.
            BluetoothGattService ftmsService = gatt.getService(UUID_FTMS_SERVICE);
            if (ftmsService == null) {
                Log.e(TAG, "FTMS non trovato");
                ftmsListener.onFtmsError(new FtmsError(FtmsError.Type.SERVICE_NOT_FOUND, null,
                        "FTMS service not found"));
                return;
            }

            // --- Abilita notifiche Rowing Data ---
            BluetoothGattCharacteristic dataChar = ftmsService.getCharacteristic(UUID_ROWING_DATA);
            if (dataChar == null) {
                Log.w(TAG, "Caratteristica Rowing Data non trovato");
                ftmsListener.onFtmsError(new FtmsError(FtmsError.Type.CHARACTERISTIC_NOT_FOUND, null,
                        "Rowing Data Characteristic not found"));
                return;
            }

            // This only enables local delivery of notifications; the peripheral sends them once
            // the CCCD write below is applied.
            gatt.setCharacteristicNotification(dataChar, true);

            BluetoothGattDescriptor cccd = dataChar.getDescriptor(UUID_CCCD);
            if (cccd == null) {
                Log.e(TAG, "CCCD non trovato");
                ftmsListener.onFtmsError(new FtmsError(FtmsError.Type.CCCD_NOT_FOUND, null,
                        "Descriptor CCCD not found"));
                return;
            }

            cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // writeDescriptor only queues the request; its result arrives in onDescriptorWrite,
            // which reports a failing status separately.
            if (!gatt.writeDescriptor(cccd)) {
                Log.e(TAG, "Errore scrittura CCCD");
                ftmsListener.onFtmsError(new FtmsError(FtmsError.Type.CCCD_WRITE_FAILED, null,
                        "Unable to enable notifications"));
            }
            Log.d(TAG, "Notifiche Rowing Machine Data abilitate");

            // Seeding the timestamp here makes the first notification's gap measured from
            // discovery time.
            lastPacketTimestamp = System.currentTimeMillis();
            // Called once the CCCD write has been queued, before its result arrives in
            // onDescriptorWrite.
            ftmsListener.onConnected();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Only an accepted Request Control is followed by Start or Resume (opcode 0x07).
            if (!UUID_FTMS_CONTROL_POINT.equals(characteristic.getUuid()) || status != BluetoothGatt.GATT_SUCCESS
                    || characteristic.getValue()[0] != 0x00) return;

            characteristic.setValue(new byte[]{0x07});
            if (!gatt.writeCharacteristic(characteristic)) {
                Log.w(TAG, "Errore scrittura Control Point");
                ftmsListener.onFtmsError(new FtmsError(FtmsError.Type.CONTROL_POINT_WRITE_FAILED, null,
                        "Control Point not supported"));
            } else {
                Log.d(TAG, "Comando START inviato");
            }
        }

        /**
         * Riceve dati inviati dal rower. Ogni caratteristica notificata contiene un frammento
         * di frame (secondo specifica FTMS). Questi vengono assemblati in un frame completo.
         * Quando il pacchetto è completo, viene passato a {@link FtmsListener#onRowingData(byte[])}
         *
         * @param gatt Connessione BLE
         * @param characteristic Characteristic che ha generato la notifica
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            long now = System.currentTimeMillis();

            // E.g. last packet at 1000 ms and now 1350 ms gives 350 > 300, so the assembler is
            // reset; a gap of exactly 300 ms keeps the partial frame.
            if (now - lastPacketTimestamp > FRAME_PACKET_TIMEOUT_MS) {
                Log.w(TAG, "Timeout " + FRAME_PACKET_TIMEOUT_MS + "ms. Pacchetto dati non completo.");
                ftmsAssembler.reset();
            }

            // Updated before the UUID check, so notifications from any characteristic keep the
            // timer alive.
            lastPacketTimestamp = now;

            byte[] frameValue = characteristic.getValue();

            if (UUID_ROWING_DATA.equals(characteristic.getUuid())) {
                // addFrame returns true only when the fragments so far form a complete frame.
                if (ftmsAssembler.addFrame(frameValue)) {
                    byte[] completeData = ftmsAssembler.buildFinalPacket();
                    // Reset after building so the next fragment starts a new frame instead of
                    // extending this one.
                    ftmsAssembler.reset();
                    if (ftmsListener != null) {
                        ftmsListener.onRowingData(completeData);
                    }
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            UUID uuid = descriptor.getUuid();

            // Only the CCCD write drives further steps; other descriptors are just logged.
            if (UUID_CCCD.equals(uuid)) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    Log.e(TAG, "Errore scrittura CCCD: " + status);
                    ftmsListener.onFtmsError(new FtmsError(FtmsError.Type.CCCD_WRITE_FAILED, null,
                            "CCCD writing error: " + status));
                    return;
                }

                Log.d(TAG, "CCCD scritto correttamente");

                // Richiede il bonding se il dispositivo non è ancora associato
                if (gatt.getDevice().getBondState() == BluetoothDevice.BOND_NONE) {
                    Log.d(TAG, "Richiesta di bonding");
                    gatt.getDevice().createBond();
                }

                // --- Chiede il controllo del Control Point (START segue in onCharacteristicWrite) ---
                // Only once the CCCD write is done: Android runs one GATT operation at a time.
                BluetoothGattCharacteristic controlPoint =
                        gatt.getService(UUID_FTMS_SERVICE).getCharacteristic(UUID_FTMS_CONTROL_POINT);
                // A missing Control Point is not an error: the connection stays usable and data can
                // still arrive.
                if (controlPoint == null) {
                    Log.d(TAG, "Control Point non trovato (forse non richiesto)");
                    return;
                }

                // Request Control (opcode 0x00) comes first; onCharacteristicWrite sends Start or
                // Resume once the machine has accepted it.
                controlPoint.setValue(new byte[]{0x00});
                // A false return means the write was not queued; its outcome otherwise arrives through
                // the GATT callback.
                if (!gatt.writeCharacteristic(controlPoint)) {
                    Log.w(TAG, "Errore scrittura Control Point");
                    ftmsListener.onFtmsError(new FtmsError(FtmsError.Type.CONTROL_POINT_WRITE_FAILED, null,
                            "Control Point not supported"));
                } else {
                    Log.d(TAG, "Richiesta di controllo inviata");
                }
                return;
            }

            // Tutti gli altri descriptor
            Log.d(TAG, "Descriptor scritto: " + uuid + " status=" + status);
        }
    };

    /**
     * Crea un gestore FTMS con callback verso un {@link FtmsListener}.
     *
     * @param listener Ricevitore dei dati e degli eventi.
     * @implNote Il listener deve gestire eventuali riconnessioni o errori.
     */
    public FtmsManager(FtmsListener listener) {
        this.ftmsListener = listener;
    }

    public void connect(Context ctx, BluetoothDevice device) {
        // Closing first means this manager holds at most one GATT client at a time.
        if (bltGtt != null) {
            bltGtt.close();
            bltGtt = null;
        }
        // autoConnect false makes a direct connection attempt; TRANSPORT_LE forces Low Energy on
        // dual-mode devices.
        bltGtt = device.connectGatt(ctx,false, bltGttCbk, BluetoothDevice.TRANSPORT_LE);
    }

    public long getLastPacketTimestamp() {
        return lastPacketTimestamp;
    }

    /** Chiude la connessione BLE, se attiva. */
    public void disconnect() {
        // With an open client, onDisconnected arrives later through the callback with
        // STATE_DISCONNECTED.
        if (bltGtt != null) {
            bltGtt.disconnect();
        } else {
            // Without a client the listener is notified directly, so every call yields exactly one
            // disconnect event.
            ftmsListener.onDisconnected();
        }
    }

    /**
     * Converte un array di byte in una stringa esadecimale.
     *
     * @param bytes dati da rappresentare
     * @return esadecimale in formato "HEX: XX YY ZZ "
     */
    @SuppressWarnings("unused")
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        sb.append("HEX: ");
        for (byte b : bytes) {
            // With a byte argument %02X prints the unsigned value, e.g. (byte) 0x85 becomes "85 ".
            sb.append(String.format("%02X ", b));
        }
        return sb.toString();
    }

    /**
     * Converte un array di byte in rappresentazione binaria.
     *
     * @param bytes dati da rappresentare
     * @return binario con 8 bit per byte, separati da spazio
     */
    @SuppressWarnings("unused")
    private static String bytesToBin(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        sb.append("BIN: ");
        for (byte b : bytes) {
            // Masking with 0xFF avoids sign extension; %8s plus the replace pads to 8 bits, e.g. 5
            // becomes "00000101".
            String bin = String.format("%8s", Integer.toBinaryString(b & 0xFF))
                    .replace(' ', '0');
            sb.append(bin).append(" ");
        }
        return sb.toString();
    }

    /**
     * Converte ogni byte in un valore decimale leggibile.
     *
     * @param bytes dati da rappresentare
     * @return stringa tipo: "DEC: 12 230 3 ..."
     */
    @SuppressWarnings("unused")
    private static String bytesToDec(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        sb.append("DEC: ");
        for (byte b : bytes) {
            int unsigned = b & 0xFF; // da byte a decimal 0–255
            sb.append(unsigned).append(" ");
        }
        return sb.toString();
    }

    /**
     * Chiude l’istanza GATT per ripulire lo stato BLE e notifica la disconnessione.
     */
    public void resetGatt() {
        // close is used without disconnect, so no STATE_DISCONNECTED callback follows; the
        // listener is notified directly instead.
        if (bltGtt != null) {
            bltGtt.close();
            bltGtt = null;
        }
        ftmsListener.onDisconnected();
    }

    /**
     * Analizza una trasmissione BLE per individuare se il dispositivo è un FTMS disponibile,
     * e se la macchina è un rower compatibile con la specifica FTMS.
     * <p>
     * Struttura attesa:
     * <ul>
     *   <li><b>Byte 0</b>: Flags – bit 0 = FTMS available</li>
     *   <li><b>Byte 1...2</b>: Machine Type – 16-bit little endian – bit 4 indica Rowing Machine</li>
     * </ul>
     *
     * @param serviceData Mappa dei dati BLE con service-specific data, indicizzata per UUID
     * @return un {@link AdvertisingInfo} se il service data FTMS è presente e lungo 3 byte,
     * oppure {@code null} altrimenti.
     */
    public static AdvertisingInfo parseAdvertising(Map<ParcelUuid, byte[]> serviceData) {

        // Returns null on a missing map, a missing FTMS entry or a wrong length; callers must
        // handle null.
        if (serviceData == null) {
            Log.d("FTMS_ADV", "serviceData == null");
            return null;
        }

        byte[] d = serviceData.get(new ParcelUuid(UUID_FTMS_SERVICE));

        if (d == null) {
            Log.d("FTMS_ADV", "Nessun ServiceData per UUID FTMS");
            return null;
        }

        // Exactly 3 bytes are required: shorter and longer payloads are both rejected.
        if (d.length != 3) {
            Log.d("FTMS_ADV", "Formato inatteso, lunghezza=" + d.length);
            return null;
        }

        AdvertisingInfo info = new AdvertisingInfo();

        // --- BYTE 0: FLAGS ---
        info.available = (d[0] & 0x01) != 0;  // bit0 – 0x01 = info valide

        // --- BYTE 1–2: MACHINE TYPE (LSB first) ---
        int machineLow  = d[1] & 0xFF;
        int machineHigh = d[2] & 0xFF;
        // E.g. bytes 0x01 0x10 0x00 give available true and machineType 0x0010 = 16, so rower is
        // true.
        info.machineType =  machineLow | (machineHigh << 8);

        // bit4 = rower (0x10)
        info.rower = (info.machineType & 0x0010) != 0;

        Log.d("FTMS_ADV", "ADV → available=" + info.available + " rower=" + info.rower);

        return info;
    }

}
