package app.text;

public class EncodedStringTable {
    /**
     * Фрагменты символов, из которых собираются декодированные строки.
     * Индекс символа делится на номер фрагмента (по 8192) и смещение в нём.
     */
    public static final String[] charChunks = {""};

    /**
     * Таблица смещений строк: каждое смещение записано двумя символами
     * (младшие 16 бит, затем старшие), по 4096 смещений в одном элементе.
     */
    public static final String[] offsetTable = {""};

    public static String decodeString(int i) {
        // получаю информацию о смещениях входной и следующей строк
        int chunkItemIndex = i / 4096;
        int chunkOffset = i % 4096;
        int chunkItemIndexNext = (i + 1) / 4096;
        int chunkOffsetNext = (i + 1) % 4096;
        // получаю начальный и следующий чанки
        String offsetStartChunk;
        String offsetNextChunk;
        offsetStartChunk = offsetTable[chunkItemIndex];
        offsetNextChunk = offsetTable[chunkItemIndexNext];
        // получаю начало строки
        String sOffsetHigh = offsetStartChunk.substring(2*chunkOffset+1, 2*chunkOffset+2);
        String sOffsetLow = offsetStartChunk.substring(2*chunkOffset, 2*chunkOffset+1);
        int nOffsetHigh = sOffsetHigh.charAt(0);
        int nOffsetLow = sOffsetLow.charAt(0);
        int offset = (nOffsetHigh << 16) | nOffsetLow;
        // получаю конец строки
        sOffsetHigh = offsetNextChunk.substring(2*chunkOffsetNext+1, 2*chunkOffsetNext+2);
        sOffsetLow = offsetNextChunk.substring(2*chunkOffsetNext, 2*chunkOffsetNext+1);
        nOffsetHigh = sOffsetHigh.charAt(0);
        nOffsetLow = sOffsetLow.charAt(0);
        int offsetNext = (nOffsetHigh << 16) | nOffsetLow;
        // заполнено, теперь конструируем нужную строку
        char[] outString = new char[offsetNext - offset];
        for (int j = 0; j < offsetNext - offset; j++) {
            int charTableItemIndex = (offset + j) / 8192;
            int charTableItemOffset = (offset + j) % 8192;
            char c = EncodedStringTable.charTable[charTableItemIndex].charAt(charTableItemOffset);
            // с - закодированный индекс символа
            int charChunkIndex = c / 8192;
            int charChunkOffset = c % 8192;
            outString[j] = EncodedStringTable.charChunks[charChunkIndex].charAt(charChunkOffset);
        }
        return new String(outString);
    }
}
